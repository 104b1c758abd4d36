/*
 * Converts emoticons between two text forms: a bracketed hex code built from a drawable resource
 * id, and a colon tag such as ":tf-smile:". The static block fills two maps once, when the class
 * loads, and each map is the reverse of the other. codesToTags turns codes into tags. tagsToCodes
 * turns tags into codes and also turns newlines into "<br />". toHexCode builds the bracketed form
 * and parseHexCode reads it back.
 */
package cn.ixbetec.utils;

import cn.ixbetec.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionParser {

    /**
     * Keys are toHexCode results and values are colon tags; emojiCodeByName holds the same pairs
     * reversed, so a new emoticon has to be put into both maps. final fixes only the references;
     * both maps are plain HashMaps that are filled only by the static block.
     */
    public static final Map<String, String> emojiNameByCode = new HashMap<String, String>();
    public static final Map<String, String> emojiCodeByName = new HashMap<String, String>();

    static {
        // emoticon
        emojiNameByCode.put(toHexCode(R.drawable.emoji_001), ":tf-angry:");
        emojiCodeByName.put(":tf-angry:", toHexCode(R.drawable.emoji_001));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_002), ":tf-applaud:");
        emojiCodeByName.put(":tf-applaud:", toHexCode(R.drawable.emoji_002));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_003), ":tf-comeon:");
        emojiCodeByName.put(":tf-comeon:", toHexCode(R.drawable.emoji_003));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_004), ":tf-comfort:");
        emojiCodeByName.put(":tf-comfort:", toHexCode(R.drawable.emoji_004));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_005), ":tf-cool:");
        emojiCodeByName.put(":tf-cool:", toHexCode(R.drawable.emoji_005));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_006), ":tf-cry:");
        emojiCodeByName.put(":tf-cry:", toHexCode(R.drawable.emoji_006));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_007), ":tf-cryl:");
        emojiCodeByName.put(":tf-cryl:", toHexCode(R.drawable.emoji_007));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_008), ":tf-curse:");
        emojiCodeByName.put(":tf-curse:", toHexCode(R.drawable.emoji_008));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_009), ":tf-despise:");
        emojiCodeByName.put(":tf-despise:", toHexCode(R.drawable.emoji_009));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_010), ":tf-embarrass:");
        emojiCodeByName.put(":tf-embarrass:", toHexCode(R.drawable.emoji_010));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_011), ":tf-faceoff:");
        emojiCodeByName.put(":tf-faceoff:", toHexCode(R.drawable.emoji_011));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_012), ":tf-fury:");
        emojiCodeByName.put(":tf-fury:", toHexCode(R.drawable.emoji_012));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_013), ":tf-goodby:");
        emojiCodeByName.put(":tf-goodby:", toHexCode(R.drawable.emoji_013));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_014), ":tf-ignore:");
        emojiCodeByName.put(":tf-ignore:", toHexCode(R.drawable.emoji_014));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_015), ":tf-joker:");
        emojiCodeByName.put(":tf-joker:", toHexCode(R.drawable.emoji_015));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_016), ":tf-kiss:");
        emojiCodeByName.put(":tf-kiss:", toHexCode(R.drawable.emoji_016));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_017), ":tf-leer:");
        emojiCodeByName.put(":tf-leer:", toHexCode(R.drawable.emoji_017));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_018), ":tf-loco:");
        emojiCodeByName.put(":tf-loco:", toHexCode(R.drawable.emoji_018));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_019), ":tf-lol:");
        emojiCodeByName.put(":tf-lol:", toHexCode(R.drawable.emoji_019));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_020), ":tf-lust:");
        emojiCodeByName.put(":tf-lust:", toHexCode(R.drawable.emoji_020));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_021), ":tf-naught:");
        emojiCodeByName.put(":tf-naught:", toHexCode(R.drawable.emoji_021));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_022), ":tf-nosebleed:");
        emojiCodeByName.put(":tf-nosebleed:", toHexCode(R.drawable.emoji_022));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_023), ":tf-orz:");
        emojiCodeByName.put(":tf-orz:", toHexCode(R.drawable.emoji_023));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_024), ":tf-petrified:");
        emojiCodeByName.put(":tf-petrified:", toHexCode(R.drawable.emoji_024));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_025), ":tf-poor:");
        emojiCodeByName.put(":tf-poor:", toHexCode(R.drawable.emoji_025));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_026), ":tf-praise:");
        emojiCodeByName.put(":tf-praise:", toHexCode(R.drawable.emoji_026));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_027), ":tf-question:");
        emojiCodeByName.put(":tf-question:", toHexCode(R.drawable.emoji_027));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_028), ":tf-shy:");
        emojiCodeByName.put(":tf-shy:", toHexCode(R.drawable.emoji_028));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_029), ":tf-sigh:");
        emojiCodeByName.put(":tf-sigh:", toHexCode(R.drawable.emoji_029));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_030), ":tf-sleepy:");
        emojiCodeByName.put(":tf-sleepy:", toHexCode(R.drawable.emoji_030));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_031), ":tf-smile:");
        emojiCodeByName.put(":tf-smile:", toHexCode(R.drawable.emoji_031));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_034), ":tf-sudor:");
        emojiCodeByName.put(":tf-sudor:", toHexCode(R.drawable.emoji_034));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_035), ":tf-wicked:");
        emojiCodeByName.put(":tf-wicked:", toHexCode(R.drawable.emoji_035));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_036), ":tf-wordless:");
        emojiCodeByName.put(":tf-wordless:", toHexCode(R.drawable.emoji_036));

        emojiNameByCode.put(toHexCode(R.drawable.emoji_037), ":tf-yeah:");
        emojiCodeByName.put(":tf-yeah:", toHexCode(R.drawable.emoji_037));
    }

    /**
     * Integer.toHexString gives lowercase digits without leading zeros, so 0x7f020001 becomes
     * "[7f020001]" and 255 becomes "[ff]"; a negative int gives eight digits starting with 8 to f.
     */
    public static String toHexCode(int data) {
        String hexCode = Integer.toHexString(data);
        StringBuffer sb = new StringBuffer();
        sb.append("[").append(hexCode).append("]");
        hexCode = sb.toString();

        return hexCode;
    }

    /**
     * Removes every bracket, trims, and parses base 16, so "[7f020001]" gives 2130837505. Text
     * that is not hex, or a value above 7fffffff, throws NumberFormatException; a code built from
     * a negative int therefore cannot be read back.
     */
    public static int parseHexCode(String hexCode) {
        int rtn = Integer.parseInt(hexCode.replace("[", "").replace("]", "").trim(), 16);
        return rtn;
    }

    public static String codesToTags(String content) {
        // Matches exactly eight characters from a-z or 0-9 inside brackets. Shorter codes, such as
        // "[ff]", are never matched and stay in the text.
        String regEx  = "\\[[a-z0-9]{8}\\]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);

        while (m.find()) {
            String code = m.group();
            if (emojiNameByCode.get(code) != null) {
                // The matcher scans the original string while content is rewritten, and each hit
                // replaces every occurrence of that code. A later duplicate match therefore finds
                // nothing left to replace, and codes that are not in the map stay as they are.
                content = content.replace(code, emojiNameByCode.get(code));
            }
        }
        return content;
    }

    public static String tagsToCodes(String content) {
        // When a match is not a known tag, its closing colon may open the next match. In
        // "a:b:tf-smile:" both ":b:" and ":tf-smile:" are found.
        String regEx  = "\\:[^\\:]+\\:";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);

        int start = 0;
        // find(start) resets the matcher and searches from index start in the original text, so
        // replacements made in content do not shift the positions being scanned.
        while (m.find(start)) {
            String tag = m.group();
            start = m.end() - 1;
            if (emojiCodeByName.get(tag) != null) {
                // A known tag moves start past its closing colon so that the colon is not reused.
                // replaceAll reads the tag as a regex, and the stored tags contain only letters,
                // hyphens and colons, so they match literally.
                start = m.end();
                content = content.replaceAll(tag, emojiCodeByName.get(tag));
            }
        }

        // Newlines are converted only after the tags, and "\r" is left as it is. For example,
        // "hi:tf-smile:\nok" becomes "hi", then the code for emoji_031, then "<br />ok".
        return content.replace("\n", "<br />");
    }

}
