/*
 * Translates message text between two forms of the same emoticon: a bracketed lowercase hex form
 * of a drawable resource id, such as "[1a2b3c4d]", and a colon-delimited tag such as ":tf-smile:".
 * A static block fills two maps that are exact inverses of each other, and both conversion methods
 * only read them. convertCodesToTags finds bracketed codes and swaps in tags, while
 * convertTagsToCodes finds colon spans, swaps in codes and also turns newlines into "<br />".
 * toCode builds the bracketed form and parseCode turns it back into an int.
 */
package cn.ixbetec.support.utils;

import cn.ixbetec.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("UnusedDeclaration")
public class EmojiCodeMap {

    final public static Map<String, String> codeToTag = new HashMap<String, String>();
    final public static Map<String, String> tagToCode = new HashMap<String, String>();

    static {
        // Each emoticon is registered twice with the same toCode result, once per direction, so a
        // new emoticon needs both lines or one of the conversions will leave it untouched.
        codeToTag.put(toCode(R.drawable.tf_angry), ":tf-angry:");
        tagToCode.put(":tf-angry:", toCode(R.drawable.tf_angry));

        codeToTag.put(toCode(R.drawable.tf_applaud), ":tf-applaud:");
        tagToCode.put(":tf-applaud:", toCode(R.drawable.tf_applaud));

        codeToTag.put(toCode(R.drawable.tf_comeon), ":tf-comeon:");
        tagToCode.put(":tf-comeon:", toCode(R.drawable.tf_comeon));

        codeToTag.put(toCode(R.drawable.tf_comfort), ":tf-comfort:");
        tagToCode.put(":tf-comfort:", toCode(R.drawable.tf_comfort));

        codeToTag.put(toCode(R.drawable.tf_cool), ":tf-cool:");
        tagToCode.put(":tf-cool:", toCode(R.drawable.tf_cool));

        codeToTag.put(toCode(R.drawable.tf_cry), ":tf-cry:");
        tagToCode.put(":tf-cry:", toCode(R.drawable.tf_cry));

        codeToTag.put(toCode(R.drawable.tf_cryl), ":tf-cryl:");
        tagToCode.put(":tf-cryl:", toCode(R.drawable.tf_cryl));

        codeToTag.put(toCode(R.drawable.tf_curse), ":tf-curse:");
        tagToCode.put(":tf-curse:", toCode(R.drawable.tf_curse));

        codeToTag.put(toCode(R.drawable.tf_despise), ":tf-despise:");
        tagToCode.put(":tf-despise:", toCode(R.drawable.tf_despise));

        codeToTag.put(toCode(R.drawable.tf_embarrass), ":tf-embarrass:");
        tagToCode.put(":tf-embarrass:", toCode(R.drawable.tf_embarrass));

        codeToTag.put(toCode(R.drawable.tf_faceoff), ":tf-faceoff:");
        tagToCode.put(":tf-faceoff:", toCode(R.drawable.tf_faceoff));

        codeToTag.put(toCode(R.drawable.tf_fury), ":tf-fury:");
        tagToCode.put(":tf-fury:", toCode(R.drawable.tf_fury));

        codeToTag.put(toCode(R.drawable.tf_goodby), ":tf-goodby:");
        tagToCode.put(":tf-goodby:", toCode(R.drawable.tf_goodby));

        codeToTag.put(toCode(R.drawable.tf_ignore), ":tf-ignore:");
        tagToCode.put(":tf-ignore:", toCode(R.drawable.tf_ignore));

        codeToTag.put(toCode(R.drawable.tf_joker), ":tf-joker:");
        tagToCode.put(":tf-joker:", toCode(R.drawable.tf_joker));

        codeToTag.put(toCode(R.drawable.tf_kiss), ":tf-kiss:");
        tagToCode.put(":tf-kiss:", toCode(R.drawable.tf_kiss));

        codeToTag.put(toCode(R.drawable.tf_leer), ":tf-leer:");
        tagToCode.put(":tf-leer:", toCode(R.drawable.tf_leer));

        codeToTag.put(toCode(R.drawable.tf_loco), ":tf-loco:");
        tagToCode.put(":tf-loco:", toCode(R.drawable.tf_loco));

        codeToTag.put(toCode(R.drawable.tf_lol), ":tf-lol:");
        tagToCode.put(":tf-lol:", toCode(R.drawable.tf_lol));

        codeToTag.put(toCode(R.drawable.tf_lust), ":tf-lust:");
        tagToCode.put(":tf-lust:", toCode(R.drawable.tf_lust));

        codeToTag.put(toCode(R.drawable.tf_naught), ":tf-naught:");
        tagToCode.put(":tf-naught:", toCode(R.drawable.tf_naught));

        codeToTag.put(toCode(R.drawable.tf_nosebleed), ":tf-nosebleed:");
        tagToCode.put(":tf-nosebleed:", toCode(R.drawable.tf_nosebleed));

        codeToTag.put(toCode(R.drawable.tf_orz), ":tf-orz:");
        tagToCode.put(":tf-orz:", toCode(R.drawable.tf_orz));

        codeToTag.put(toCode(R.drawable.tf_petrified), ":tf-petrified:");
        tagToCode.put(":tf-petrified:", toCode(R.drawable.tf_petrified));

        codeToTag.put(toCode(R.drawable.tf_poor), ":tf-poor:");
        tagToCode.put(":tf-poor:", toCode(R.drawable.tf_poor));

        codeToTag.put(toCode(R.drawable.tf_praise), ":tf-praise:");
        tagToCode.put(":tf-praise:", toCode(R.drawable.tf_praise));

        codeToTag.put(toCode(R.drawable.tf_question), ":tf-question:");
        tagToCode.put(":tf-question:", toCode(R.drawable.tf_question));

        codeToTag.put(toCode(R.drawable.tf_shy), ":tf-shy:");
        tagToCode.put(":tf-shy:", toCode(R.drawable.tf_shy));

        codeToTag.put(toCode(R.drawable.tf_sigh), ":tf-sigh:");
        tagToCode.put(":tf-sigh:", toCode(R.drawable.tf_sigh));

        codeToTag.put(toCode(R.drawable.tf_sleepy), ":tf-sleepy:");
        tagToCode.put(":tf-sleepy:", toCode(R.drawable.tf_sleepy));

        codeToTag.put(toCode(R.drawable.tf_smile), ":tf-smile:");
        tagToCode.put(":tf-smile:", toCode(R.drawable.tf_smile));

        codeToTag.put(toCode(R.drawable.tf_sudor), ":tf-sudor:");
        tagToCode.put(":tf-sudor:", toCode(R.drawable.tf_sudor));

        codeToTag.put(toCode(R.drawable.tf_wicked), ":tf-wicked:");
        tagToCode.put(":tf-wicked:", toCode(R.drawable.tf_wicked));

        codeToTag.put(toCode(R.drawable.tf_wordless), ":tf-wordless:");
        tagToCode.put(":tf-wordless:", toCode(R.drawable.tf_wordless));

        codeToTag.put(toCode(R.drawable.tf_yeah), ":tf-yeah:");
        tagToCode.put(":tf-yeah:", toCode(R.drawable.tf_yeah));
    }

    /**
     * Integer.toHexString yields lowercase digits with no leading zeros, so an id of 0x1a2b3c4d
     * gives "[1a2b3c4d]" while 0x00ab1234 gives only six digits inside the brackets.
     */
    public static String toCode(int resID) {
        return "[" + Integer.toHexString(resID) + "]";
    }

    public static String convertCodesToTags(String message) {
        // Only exactly eight lowercase hex characters between brackets match, so codes built from
        // ids with fewer hex digits are never turned back into tags.
        String pattern = "\\[[a-z0-9]{8}\\]";
        Pattern pt = Pattern.compile(pattern);
        Matcher mc = pt.matcher(message);
        while (mc.find()) {
            String code = mc.group();
            if (codeToTag.get(code) == null) continue;
            // The matcher keeps scanning the original input while replacements go to the
            // reassigned string; String.replace swaps every occurrence, so a code that appears
            // twice is fully handled on its first find and the second find changes nothing.
            message = message.replace(code, codeToTag.get(code));
        }
        return message;
    }

    public static int parseCode(String str) {
        // Strips every bracket and parses the rest as base 16, so "[1a2b3c4d]" gives 0x1a2b3c4d;
        // text that is not hex, or a value above 7fffffff, throws NumberFormatException.
        return Integer.parseInt(str.replace("[", "").replace("]", "").trim(), 16);
    }

    public static String convertTagsToCodes(String message) {
        // A zero-width lookahead with a capture group lets spans share colons: in "a:x:tf-smile:"
        // the search finds ":x:" at index 1 and, since nothing was consumed, still reaches index 3
        // and finds ":tf-smile:", which a consuming pattern would miss after swallowing the shared
        // colon.
        String pattern = "(?=(\\:[^\\:]+\\:))";
        Pattern pt = Pattern.compile(pattern);
        Matcher mc = pt.matcher(message);
        while (mc.find()) {
            String code = mc.group(1);
            // Colon spans that are not registered tags, like ":x:" above, are skipped.
            if (tagToCode.get(code) == null) continue;
            // The tag is used as a regular expression; registered tags hold only letters, hyphens
            // and colons, none special outside a character class, so each matches itself
            // literally.
            message = message.replaceAll(code, tagToCode.get(code));
        }
        // Applied after all tag replacement, and even when no tag was found.
        return message.replace("\n", "<br />");
    }
}
