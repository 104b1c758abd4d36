/*
 * Encodes bytes as Base64 text using the A–Z, a–z, 0–9, + and / alphabet with = padding, and
 * decodes such text back to bytes. Both directions use two lookup tables filled once by the static
 * block. encode turns each three bytes into four characters and pads a final remainder of one or
 * two bytes. decode strips whitespace in place, requires a length that is a multiple of four, and
 * decodes every group except the last in a loop. It then handles the last group on its own so
 * padding can appear there. Null input gives null, and decode reports a bad length or a bad
 * character in a checked position by returning null.
 */
package cn.ixbetec.utils.pay.ali;

public final class Base64 {
	
	private static final byte[] decodeTable = new byte[128];
	
	private static final char[] encodeTable = new char[64];

	private static boolean isWhitespace(char c)
	{
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}
	private static boolean isPadding(char c)
	{
		return c == '=';
	}
	private static boolean isBase64Char(char c)
	{
		// The c < 128 test keeps the table index in range; unused slots hold -1.
		return c < 128 && decodeTable[c] != -1;
	}

	public static String encode(byte[] data)
	{
		String ret = null;
		if (data == null)
			ret = null;
		else
		{
			int bitValue = data.length * 8;
			// Output length is the number of 24-bit groups rounded up, times four: 5 bytes are 40
			// bits, so 1 full group plus 1 partial gives 8 characters.
			int byteLen = bitValue / 24;
			if (bitValue % 24 != 0)
				byteLen++;
			byteLen *= 4;
			char[] out = new char[byteLen];
			int index = 0;
			int dataIndex = 0;
			for (int group = 0; group < bitValue / 24; group++) {
				byte byte0 = data[dataIndex++];
				byte byte1 = data[dataIndex++];
				byte byte2 = data[dataIndex++];
				byte byte3 = (byte) (byte1 & 0xf);
				byte byte4 = (byte) (byte0 & 3);
				// For a negative byte, >> fills with sign bits, and the XOR clears them again so
				// the value stays 0–63: 0xFF gives -1 >> 2, XOR 0xc0, then the cast gives 63.
				byte byte5 = (byte0 & -128) != 0 ? (byte) (byte0 >> 2 ^ 0xc0)
						: (byte) (byte0 >> 2);
				byte byte6 = (byte1 & -128) != 0 ? (byte) (byte1 >> 4 ^ 0xf0)
						: (byte) (byte1 >> 4);
				byte byte7 = (byte2 & -128) != 0 ? (byte) (byte2 >> 6 ^ 0xfc)
						: (byte) (byte2 >> 6);
				// Example "Man" (77, 97, 110): 77>>2=19 'T'; 97>>4=6 with (77&3)<<4=16 gives 22
				// 'W'; 110>>6=1 with (97&15)<<2=4 gives 5 'F'; 110&63=46 'u', so "TWFu".
				out[index++] = encodeTable[byte5];
				out[index++] = encodeTable[byte6 | byte4 << 4];
				out[index++] = encodeTable[byte7 | byte3 << 2];
				out[index++] = encodeTable[byte2 & 0x3f];
			}

			// One leftover byte yields two characters and "==", e.g. 77 gives 19 'T' and 1<<4=16
			// 'Q', so "TQ==".
			if (bitValue % 24 == 8) {
				byte byte0 = data[dataIndex++];
				byte byte4 = (byte) (byte0 & 3);
				byte byte5 = (byte0 & -128) != 0 ? (byte) (byte0 >> 2 ^ 0xc0)
						: (byte) (byte0 >> 2);
				out[index++] = encodeTable[byte5];
				out[index++] = encodeTable[byte4 << 4];
				out[index++] = '=';
				out[index++] = '=';
			} else if (bitValue % 24 == 16) {
				byte byte0 = data[dataIndex++];
				byte byte1 = data[dataIndex++];
				byte byte3 = (byte) (byte1 & 0xf);
				byte byte4 = (byte) (byte0 & 3);
				byte byte5 = (byte0 & -128) != 0 ? (byte) (byte0 >> 2 ^ 0xc0)
						: (byte) (byte0 >> 2);
				byte byte6 = (byte1 & -128) != 0 ? (byte) (byte1 >> 4 ^ 0xf0)
						: (byte) (byte1 >> 4);
				out[index++] = encodeTable[byte5];
				out[index++] = encodeTable[byte6 | byte4 << 4];
				out[index++] = encodeTable[byte3 << 2];
				out[index++] = '=';
			}
			ret = new String(out);
		}
		return ret;
	}
	public static byte[] decode(String s)
	{
		byte[] ret = null;
		if(s != null){
			char[] data = s.toCharArray();
			// Non-whitespace characters are moved to the front of the same array; chars past len
			// are leftovers and never read.
			int len = stripWhitespace(data);
			// Any length that is not a multiple of four after stripping is rejected.
			if(len % 4 != 0)
				ret = null;
			else if(len == 0)
				ret = new byte[0];
			else{
				int tail = len / 4;
				// Sized as if every group held three bytes; a padded last group later gets a
				// shorter copy.
				byte dec[] = new byte[tail * 3];
				int i = 0;
				char base64Char[] = new char[4];
				// Stops one group short because only the last group may contain padding, and "="
				// fails isBase64Char here.
				for(int j = 0; j < tail - 1; j++)
				{
					char c = data[i++];
					if(isBase64Char(c))
						base64Char[0] = c;
					else{
						return null;
					}
					c = data[i++];
					if(isBase64Char(c))
						base64Char[1] = c;
					else{
						return null;
					}
					c = data[i++];
					if(isBase64Char(c))
						base64Char[2] = c;
					else{
						return null;
					}
					c = data[i++];
					if(isBase64Char(c))
						base64Char[3] = c;
					else{
						return null;
					}
					
					byte byte2 = decodeTable[base64Char[0]];
					byte byte3 = decodeTable[base64Char[1]];
					byte byte4 = decodeTable[base64Char[2]];
					byte byte5 = decodeTable[base64Char[3]];
					
					// Rebuilds three bytes from four 6-bit values; & binds tighter than |, so the
					// middle byte is (byte3<<4) | ((byte4>>2)&0xf), and the byte cast drops the
					// shifted-out high bits.
					dec[j * 3] = (byte)(byte2 << 2|byte3 >> 4);
					dec[j * 3 + 1] = (byte)(byte3 << 4 |byte4 >> 2 & 0xf);
					dec[j * 3 + 2] = (byte)(byte4 << 6|byte5);
				}
				char c = data[i++];
				if(!isBase64Char(c))
					return null;
				char c1 = data[i++];
				if(!isBase64Char(c1))
					return null;
				base64Char[0] = c;
				base64Char[1] = c1;
				
				byte byte0 = decodeTable[base64Char[0]];
				byte byte1 = decodeTable[base64Char[1]];
				
				c = data[i++];
				c1 = data[i++];
				// The last group with no padding decodes like the loop's groups into the final
				// three slots.
				if(isBase64Char(c)&&isBase64Char(c1)){
					base64Char[2] = c;
					base64Char[3] = c1;
					byte byte2 = decodeTable[base64Char[2]];
					byte byte3 = decodeTable[base64Char[3]];
					dec[tail * 3 - 3] = (byte)(byte0 << 2 | byte1 >> 4);
					dec[tail * 3 - 2] = (byte)(byte1 << 4 
							| byte2 >> 2 & 0xf);
					dec[tail * 3 - 1] = (byte)(byte2 << 6 | byte3);
					ret = dec;
				}else if(isPadding(c) && isPadding(c1)){
					// "xx==" carries only 8 bits, so the low four bits of the second value must be
					// zero: "TQ==" gives 16&15=0, and 19<<2 | 16>>4 = 77.
					if((byte1 & 0xf) != 0)//最低4位不为0
						return null;
					// Keeps the bytes of all earlier groups and adds one byte for this group.
					byte dec1[] = new byte[(tail - 1) * 3 + 1];
					System.arraycopy(dec, 0, dec1, 0, (tail - 1) * 3);
					
					dec1[dec1.length - 1] = (byte)(byte0 << 2 | byte1 >> 4);
					ret = dec1;
				}else if(!isPadding(c) && isPadding(c1)){
					byte byte2 = decodeTable[c];
					// "xxx=" carries 16 bits, so the low two bits of the third value must be zero;
					// the result gets two bytes for this group.
					if((byte2 & 3) != 0)//最低两位不为0
						return null;
					byte dec1[] = new byte[(tail - 1) * 3 + 2];
					System.arraycopy(dec, 0, dec1, 0, (tail - 1) * 3);
					
					dec1[dec1.length - 2] = (byte)(byte0 << 2 | byte1 >> 4);
					dec1[dec1.length - 1] = (byte)(byte1 << 4 | byte2 >> 2 & 0xf);
					ret = dec1;
				}else{
					return null;
				}
			}
		}
		return ret;
	}
	private static int stripWhitespace(char[] d){
		int cnt = 0;
		if(d != null){
			char chars[] = d;
			int length = chars.length;
			for(int pos = 0; pos < length; pos++){
				char element = chars[pos];
				if(!isWhitespace(element))
					d[cnt++] = element;
			}
		}
		return cnt;
	}

	static {
		// Every ASCII slot starts at -1 so isBase64Char rejects characters outside the alphabet.
		for (int i = 0; i < 128; i++)
			decodeTable[i] = -1;

		// Maps ASCII 'A'–'Z' to 0–25, then 'a'–'z' to 26–51 and '0'–'9' to 52–61; '+' (43) and '/'
		// (47) get 62 and 63.
		for (int i = 90; i >= 65; i--)
			decodeTable[i] = (byte) (i - 65);

		for (int i = 122; i >= 97; i--)
			decodeTable[i] = (byte) (i - 97 + 26);

		for (int i = 57; i >= 48; i--)
			decodeTable[i] = (byte) (i - 48 + 52);

		decodeTable[43] = 62;
		decodeTable[47] = 63;
		// encodeTable is the inverse of decodeTable: index 0–25 gives 'A'–'Z', 26–51 'a'–'z',
		// 52–61 '0'–'9', then '+' and '/'.
		for (int i = 0; i <= 25; i++)
			encodeTable[i] = (char) (65 + i);

		int i = 0;
		for (int j = 26; j <= 51; j++) {
			encodeTable[j] = (char) (97 + i);
			i++;
		}

		i = 0;
		for (int k = 52; k <= 61; k++) {
			encodeTable[k] = (char) (48 + i);
			i++;
		}

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}
}
