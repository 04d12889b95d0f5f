/*
 * Builds a table that turns typed ASCII shorthand into Unicode letters carrying tone and other
 * marks. A key joins a base spelling (a, e, i, o, u, or longer spellings such as af, eu, ai, o*,
 * uu, u-) with digit codes before or after it. The codes are: 1 for a grave accent, 2 for an
 * acute, 3 for a macron, 12 or 7 for a caron, and 21 or 5 for a circumflex; a doubled digit or
 * doubled vowel usually gives two marked vowels. Leading dots, a trailing underscore and an
 * asterisk add further marks or select other letters. Replacement holds one key and its text, and
 * getSpecialCharacters returns every pair in a fixed order in which many longer keys come ahead of
 * shorter keys they contain.
 */
package com.bravotix.android.quizcam;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, and no state is kept between calls.
 */
public class ReplaceCharacter {
	/**
	 * One shorthand key paired with the text it stands for. There are no setters, so a pair does
	 * not change after construction, and the constructor does not check for null or empty strings.
	 */
	public static class Replacement {
        /**
         * The shorthand exactly as written in the table, for example "a11", including any digits,
         * dots, asterisks, underscores or hyphens.
         */
        private String mOldString;
        /**
         * The Unicode text for the key, which may be several chars long when a base letter is
         * followed by one or more combining marks.
         */
        private String mNewString;

        public Replacement(String oldString, String newString) {
            mOldString = oldString;
            mNewString = newString;
        }

        public String getOldString() {
            return mOldString;
        }

        public String getNewString() {
            return mNewString;
        }
	}

	/**
	 * Creates a new ArrayList on each call, so a caller may change its copy without affecting the
	 * list another call returns. The cost is rebuilding several hundred entries every time.
	 * Entries stay in insertion order with nothing sorted or merged, so a key added twice, such as
	 * "ai11", "af11", "i11", "2o*" or "o*", appears twice with the same value both times.
	 */
	public static List<Replacement> getSpecialCharacters() {
	    List<Replacement> chars = new ArrayList<Replacement>();
	
	    // A doubled digit after a plain vowel gives two precomposed accented vowels: "a11" becomes
	    // "à"+"à", which is "àà", two chars.
	    chars.add(new Replacement("a11", 	"à"+"à"));
	    chars.add(new Replacement("a22", 	"á"+"á"));
	    chars.add(new Replacement("a33", 	"ā"+"ā"));
	
	    // For ɑ, each mark is a separate combining char after its base, so "af22" becomes ɑ,
	    // U+0301, ɑ, U+0301. That is four chars, against two for the precomposed "áá" from "a22".
	    chars.add(new Replacement("af11", 	"ɑ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("af22", 	"ɑ"+"\u0301"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("af33", 	"ɑ"+"\u0304"+"ɑ"+"\u0304"));
	
	    chars.add(new Replacement("e11", 	"è"+"è"));
	    chars.add(new Replacement("e22", 	"é"+"é"));
	    chars.add(new Replacement("e33", 	"ē"+"ē"));
	
	    chars.add(new Replacement("eu11", 	"ə"+"\u0300"+"ə"+"\u0300"));
	    chars.add(new Replacement("eu22", 	"ə"+"\u0301"+"ə"+"\u0301"));
	    chars.add(new Replacement("eu33", 	"ə"+"\u0304"+"ə"+"\u0304"));
	
	    chars.add(new Replacement("ai11", 	"ɛ"+"\u0300"+"ɛ"+"\u0300"));
	    chars.add(new Replacement("ai22", 	"ɛ"+"\u0301"+"ɛ"+"\u0301"));
	    chars.add(new Replacement("ai33", 	"ɛ"+"\u0304"+"ɛ"+"\u0304"));
	
	    chars.add(new Replacement("i11",  	"ì"+"ì"));
	    chars.add(new Replacement("i22", 	"í"+"í"));
	    chars.add(new Replacement("i33", 	"ī"+"ī"));
	
	    chars.add(new Replacement("o11", "ò"+"ò"));
	    chars.add(new Replacement("o22", "ó"+"ó"));
	    chars.add(new Replacement("o33", "ō"+"ō"));
	
	    // The key "o*" spells ɔ (U+0254), and the asterisk is matched as a literal char.
	    chars.add(new Replacement("o*11", "\u0254"+"\u0300"+"\u0254"+"\u0300"));
	    chars.add(new Replacement("o*22", "\u0254"+"\u0301"+"\u0254"+"\u0301"));
	    chars.add(new Replacement("o*33", "\u0254"+"\u0304"+"\u0254"+"\u0304"));
	
	    // The "uu" spelling here and the "u-" spelling below both stand for ʉ, so "uu11" and
	    // "u-11" give identical text.
	    chars.add(new Replacement("uu11", "ʉ"+"\u0300"+"ʉ"+"\u0300"));
	    chars.add(new Replacement("uu22", "ʉ"+"\u0301"+"ʉ"+"\u0301"));
	    chars.add(new Replacement("uu33", "ʉ"+"\u0304"+"ʉ"+"\u0304"));
	
	    chars.add(new Replacement("u11", "ù"+"ù"));
	    chars.add(new Replacement("u22", "ú"+"ú"));
	    chars.add(new Replacement("u33", "ū"+"ū"));
	
	    chars.add(new Replacement("u-11", "ʉ"+"\u0300"+"ʉ"+"\u0300"));
	    chars.add(new Replacement("u-22", "ʉ"+"\u0301"+"ʉ"+"\u0301"));
	    chars.add(new Replacement("u-33", "ʉ"+"\u0304"+"ʉ"+"\u0304"));
	
	
	    // The digit may come before or after the pair, so "1uuaf" and "uuaf1" both give ʉ with a
	    // grave followed by ɑ with a grave. Both sit ahead of the untoned "uuaf" further down,
	    // which is a part of both keys.
	    chars.add(new Replacement("1uuaf", "ʉ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("2uuaf", "ʉ"+"\u0301"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("3uuaf", "ʉ"+"\u0304"+"ɑ"+"\u0304"));

	    chars.add(new Replacement("uuaf1", "ʉ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("uuaf2", "ʉ"+"\u0301"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("uuaf3", "ʉ"+"\u0304"+"ɑ"+"\u0304"));

	    chars.add(new Replacement("ai11", "ɛ"+"\u0300"+"ɛ"+"\u0300"));

	
	    // Two-digit codes put a single mark on a single vowel: 21 adds a circumflex (U+0302) and
	    // 12 a caron (U+030C), in either order around the base, so "o*21" and "21o*" give the same
	    // text.
	    chars.add(new Replacement("o*21", "\u0254"+"\u0302"));
	    chars.add(new Replacement("o*12", "\u0254"+"\u030C"));
	    chars.add(new Replacement("12o*", "\u0254"+"\u030C"));
	    chars.add(new Replacement("21o*", "\u0254"+"\u0302"));
	
	    chars.add(new Replacement("af11", "ɑ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("af12", "ɑ"+"\u030C"));
	
	    //af
	    chars.add(new Replacement("uuaf", "ʉ"+"ɑ"));
	    // In mixed pairs the Latin vowel is precomposed and the ɑ takes a combining mark: "2iaf"
	    // becomes "í", "ɑ", U+0301, three chars in all.
	    chars.add(new Replacement("1iaf", "ì"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("2iaf", "í"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("3iaf", "ī"+"ɑ"+"\u0304"));
	    chars.add(new Replacement("1uaf", "ù"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("2uaf", "ú"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("3uaf", "ū"+"ɑ"+"\u0304"));
	    chars.add(new Replacement("21af", "ɑ"+"\u0302"));
	    chars.add(new Replacement("12af", "ɑ"+"\u030C"));
	
	    //eu
	    chars.add(new Replacement("eu12", "ə"+"\u030C"));
	    chars.add(new Replacement("12eu", "ə"+"\u030C"));
	    chars.add(new Replacement("21eu", "ə"+"\u0302"));
	
	    //ai
	    chars.add(new Replacement("ai12", "ɛ"+"\u030C"));
	    chars.add(new Replacement("12ai", "ɛ"+"\u030C"));
	    chars.add(new Replacement("21ai", "ɛ"+"\u0302"));
	
	    //o
	    chars.add(new Replacement("12oo", "ǒ"+"ǒ"));
	    chars.add(new Replacement("21oo", "ô"+"ô"));
	
	    //u
	    chars.add(new Replacement("uu12", "ʉ"+"\u030C"));
	    chars.add(new Replacement("12uu", "ʉ"+"\u030C"));
	    chars.add(new Replacement("21uu", "ʉ"+"\u0302"));
	
	    chars.add(new Replacement("af21", "ɑ"+"\u0302"));
	    chars.add(new Replacement("eu21", "ə"+"\u0302"));
	    chars.add(new Replacement("ai21", "ɛ"+"\u0302"));
	    chars.add(new Replacement("uu21", "ʉ"+"\u0302"));
	
	    // "aff" is another spelling for doubled ɑ, so "aff1", "1aff" and "af11" give the same four
	    // chars.
	    chars.add(new Replacement("aff1", "ɑ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("1aff", "ɑ"+"\u0300"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("uaf1", "ù"+"ɑ"+"\u0300"));
	    chars.add(new Replacement("iaf1", "ì"+"ɑ"+"\u0300"));
	
	    chars.add(new Replacement("aff2", "ɑ"+"\u0301"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("2aff", "ɑ"+"\u0301"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("uaf2", "ú"+"ɑ"+"\u0301"));
	    chars.add(new Replacement("iaf2", "í"+"ɑ"+"\u0301"));
	
	    chars.add(new Replacement("aff3", "ɑ"+"\u0304"+"ɑ"+"\u0304"));
	    chars.add(new Replacement("3aff", "ɑ"+"\u0304"+"ɑ"+"\u0304"));
	    chars.add(new Replacement("uaf3", "ū"+"ɑ"+"\u0304"));
	    chars.add(new Replacement("iaf3", "ī"+"ɑ"+"\u0304"));
	
	    chars.add(new Replacement("oo12", "ǒ"+"ǒ"));
	    chars.add(new Replacement("oo21", "ô"+"ô"));
	
	    // Two leading dots add a diaeresis (U+0308), while a single dot, further down, adds a dot
	    // above (U+0307). The "..af" form comes before ".af", so of two keys that share ".af" at
	    // their end, the longer one comes first.
	    chars.add(new Replacement("..af", "ɑ"+"\u0308"));
	    chars.add(new Replacement("..ai", "ɛ"+"\u0308"));
	    chars.add(new Replacement("..eu", "ə"+"\u0308"));
	    chars.add(new Replacement("..o*", "\u0254"+"\u0308"));
	    chars.add(new Replacement("..uu", "ʉ"+"\u0308"));
	    // "i-" spells ɨ, so "12i-" gives ɨ followed by a caron.
	    chars.add(new Replacement("12i-", "ɨ"+"\u030C"));
	
	    // A trailing underscore adds U+0320 after the tone mark: "1af_" becomes ɑ, U+0300, U+0320.
	    chars.add(new Replacement("1af_", "ɑ"+"\u0300"+"\u0320"));
	    chars.add(new Replacement("1ai_", "ɛ"+"\u0300"+"\u0320"));
	    chars.add(new Replacement("1eu_", "ə"+"\u0300"+"\u0320"));
	    chars.add(new Replacement("1o*_", "\u0254"+"\u0300"+"\u0320"));
	    chars.add(new Replacement("1uu_", "ʉ"+"\u0300"+"\u0320"));
	    chars.add(new Replacement("21i-", "ɨ"+"\u0302"));
	    chars.add(new Replacement("2af_", "ɑ"+"\u0301"+"\u0320"));
	    chars.add(new Replacement("2ai_", "ɛ"+"\u0301"+"\u0320"));
	
	    // From here most keys are three chars. On ɛ, ɔ, ə and ʉ a single digit gives one marked
	    // vowel, so "eu2" becomes ə followed by U+0301.
	    chars.add(new Replacement("i11", "ì"+"ì")); 
	    chars.add(new Replacement("ai1", "ɛ"+"\u0300"));
	    chars.add(new Replacement("ii1", "ì"+"ì"));
	    chars.add(new Replacement("o*2", "\u0254"+"\u0301"));
	    chars.add(new Replacement("o*3", "\u0254"+"\u0304"));
	    chars.add(new Replacement("3o*", "\u0254"+"\u0304"));
	    chars.add(new Replacement("2o*", "\u0254"+"\u0301"));
	    chars.add(new Replacement("o*1", "\u0254"+"\u0300"));
	    chars.add(new Replacement("1o*", "\u0254"+"\u0300"));
	    chars.add(new Replacement("uu1", "ʉ"+"\u0300"));
	    chars.add(new Replacement("eu1", "ə"+"\u0300"));
	    chars.add(new Replacement("eu2", "ə"+"\u0301"));
	    chars.add(new Replacement("ai2", "ɛ"+"\u0301"));
	    chars.add(new Replacement("uu2", "ʉ"+"\u0301"));
	    chars.add(new Replacement("eu3", "ə"+"\u0304"));
	    chars.add(new Replacement("uu3", "ʉ"+"\u0304"));
	
	
	    chars.add(new Replacement("a12", "ǎ"));
	    chars.add(new Replacement("12a", "ǎ"));
	
	    // "iaf" carries no mark and gives plain "i"+"ɑ". Every toned form that contains it
	    // ("1iaf", "iaf1" and the rest) is listed above it.
	    chars.add(new Replacement("iaf", "i"+"ɑ"));
	
	    chars.add(new Replacement("e12", "ě"));
	
	    chars.add(new Replacement("1eu", "ə"+"\u0300"));
	    chars.add(new Replacement("2eu", "ə"+"\u0301"));
	    chars.add(new Replacement("3eu", "ə"+"\u0304"));
	
	
	    chars.add(new Replacement("i12", "ǐ"));
	    chars.add(new Replacement("12i", "ǐ"));
	
	    chars.add(new Replacement("1oo", "ò"+"ò"));
	    chars.add(new Replacement("2oo", "ó"+"ó"));
	    chars.add(new Replacement("3oo", "ō"+"ō"));
	
	    chars.add(new Replacement("21o", "ô"));
	    chars.add(new Replacement("12o", "ǒ"));
	
	    chars.add(new Replacement("u12", "ǔ"));
	    chars.add(new Replacement("12u", "ǔ"));
	
	    chars.add(new Replacement("a21", "â")); 
	    chars.add(new Replacement("21a", "â"));
	    chars.add(new Replacement("e21", "ê"));
	    chars.add(new Replacement("21e", "ê"));
	    chars.add(new Replacement("1ee", "è"+"è"));
	    chars.add(new Replacement("i21", "î")); 
	    chars.add(new Replacement("21i", "î")); 
	
	    chars.add(new Replacement("21u", "û"));
	    chars.add(new Replacement("u21", "û"));
	
	    // The tone applies to both vowels of a mixed pair: "ua1" becomes "ù"+"à", not a grave on
	    // the first vowel only.
	    chars.add(new Replacement("aa1", "à"+"à"));
	    chars.add(new Replacement("ua1", "ù"+"à"));
	    chars.add(new Replacement("ia1", "ì"+"à"));                 
	    chars.add(new Replacement("1aa", "à"+"à"));
	    chars.add(new Replacement("ee1", "è"+"è"));
	    chars.add(new Replacement("ie1", "ì"+"è"));
	    chars.add(new Replacement("1ii", "ì"+"ì"));
	    chars.add(new Replacement("1ia", "ì"+"à"));
	    chars.add(new Replacement("1ie", "ì"+"è"));
	    chars.add(new Replacement("1ua", "ù"+"à"));
	    chars.add(new Replacement("af1", "ɑ"+"\u0300"));
	
	    chars.add(new Replacement("aa2", "á"+"á"));
	    chars.add(new Replacement("2aa", "á"+"á"));
	    chars.add(new Replacement("ee2", "é"+"é"));
	    chars.add(new Replacement("2ee", "é"+"é"));
	    chars.add(new Replacement("12e", "ě"));                              
	    chars.add(new Replacement("ii2", "í"+"í"));
	    chars.add(new Replacement("2ii", "í"+"í"));
	    chars.add(new Replacement("2ia", "í"+"á"));
	    chars.add(new Replacement("ie2", "í"+"é"));
	    chars.add(new Replacement("2ie", "í"+"é"));
	    chars.add(new Replacement("oo2", "ó"+"ó"));
	    chars.add(new Replacement("ua2", "ú"+"á"));
	    chars.add(new Replacement("ia2", "í"+"á"));
	    chars.add(new Replacement("2ua", "ú"+"á"));
	    chars.add(new Replacement("af2", "ɑ"+"\u0301"));
	
	    // A leading or trailing 3 gives macrons on both vowels, so "3ia" and "ia3" both give
	    // "ī"+"ā".
	    chars.add(new Replacement("3aa", "ā"+"ā")); 
	    chars.add(new Replacement("3ee", "ē"+"ē"));
	    chars.add(new Replacement("ii3", "ī"+"ī"));
	    chars.add(new Replacement("ai3", "ɛ"+"\u0304"));
	    chars.add(new Replacement("3ii", "ī"+"ī")); 
	    chars.add(new Replacement("3ia", "ī"+"ā"));                                   
	    chars.add(new Replacement("ie3", "ī"+"ē"));                                   
	    chars.add(new Replacement("ee3", "ē"+"ē"));
	    chars.add(new Replacement("3ie", "ī"+"ē"));                                   
	    chars.add(new Replacement("oo3", "ō"+"ō"));
	    chars.add(new Replacement("ua3", "ū"+"ā"));                                   
	    chars.add(new Replacement("ia3", "ī"+"ā"));
	    chars.add(new Replacement("aa3", "ā"+"ā"));                                   
	    chars.add(new Replacement("3ua", "ū"+"ā"));                                   
	    chars.add(new Replacement("af3", "ɑ"+"\u0304"));
	
	    chars.add(new Replacement("o12", "ǒ"));
	    chars.add(new Replacement("oo1", "ò"+"ò")); 
	    chars.add(new Replacement("o21", "ô"));
	    
	    // The single digits 7 and 5 are alternatives to 12 and 21, so "o*7" gives the same value
	    // as "o*12", and "5o*" the same as "21o*".
	    chars.add(new Replacement("o*7", "\u0254"+"\u030C"));
	    chars.add(new Replacement("7o*", "\u0254"+"\u030C"));
	    chars.add(new Replacement("5o*", "\u0254"+"\u0302"));
	    chars.add(new Replacement("2o*", "\u0254"+"\u0301"));
	    chars.add(new Replacement("o*5", "\u0254"+"\u0302"));
	
	    chars.add(new Replacement("af7", "ɑ"+"\u030C"));
	    chars.add(new Replacement("5af", "ɑ"+"\u0302"));
	    chars.add(new Replacement("7af", "ɑ"+"\u030C"));
	    chars.add(new Replacement("eu7", "ə"+"\u030C"));
	    chars.add(new Replacement("7eu", "ə"+"\u030C"));
	    chars.add(new Replacement("5eu", "ə"+"\u0302"));
	    chars.add(new Replacement("ai7", "ɛ"+"\u030C"));
	    chars.add(new Replacement("7ai", "ɛ"+"\u030C"));
	    chars.add(new Replacement("5ai", "ɛ"+"\u0302"));
	    chars.add(new Replacement("7oo", "ǒ"+"ǒ"));
	    chars.add(new Replacement("5oo", "ô"+"ô"));
	    chars.add(new Replacement("uu7", "ʉ"+"\u030C"));
	    chars.add(new Replacement("7uu", "ʉ"+"\u030C"));
	    chars.add(new Replacement("5uu", "ʉ"+"\u0302"));
	    chars.add(new Replacement("af5", "ɑ"+"\u0302"));
	    chars.add(new Replacement("eu5", "ə"+"\u0302"));
	    chars.add(new Replacement("ai5", "ɛ"+"\u0302"));
	    chars.add(new Replacement("uu5", "ʉ"+"\u0302"));
	    chars.add(new Replacement("oo7", "ǒ"+"ǒ"));
	    chars.add(new Replacement("oo5", "ô"+"ô")); 
	    // A double dot applies to each of the 26 lowercase ASCII letters, giving the letter
	    // followed by U+0308.
	    chars.add(new Replacement("..a", "a"+"\u0308"));
	    chars.add(new Replacement("..b", "b"+"\u0308"));
	    chars.add(new Replacement("..c", "c"+"\u0308"));
	    chars.add(new Replacement("..d", "d"+"\u0308"));
	    chars.add(new Replacement("..e", "e"+"\u0308"));
	    chars.add(new Replacement("..f", "f"+"\u0308"));
	    chars.add(new Replacement("..g", "g"+"\u0308"));
	    chars.add(new Replacement("..h", "h"+"\u0308"));
	    chars.add(new Replacement("..i", "i"+"\u0308"));
	    chars.add(new Replacement("..j", "j"+"\u0308"));
	    chars.add(new Replacement("..k", "k"+"\u0308"));
	    chars.add(new Replacement("..l", "l"+"\u0308"));
	    chars.add(new Replacement("..m", "m"+"\u0308"));
	    chars.add(new Replacement("..n", "n"+"\u0308"));
	    chars.add(new Replacement("..o", "o"+"\u0308"));
	    chars.add(new Replacement("..p", "p"+"\u0308"));
	    chars.add(new Replacement("..q", "q"+"\u0308"));
	    chars.add(new Replacement("..r", "r"+"\u0308"));
	    chars.add(new Replacement("..s", "s"+"\u0308"));
	    chars.add(new Replacement("..t", "t"+"\u0308"));
	    chars.add(new Replacement("..u", "u"+"\u0308"));
	    chars.add(new Replacement("..v", "v"+"\u0308"));
	    chars.add(new Replacement("..w", "w"+"\u0308"));
	    chars.add(new Replacement("..x", "x"+"\u0308"));
	    chars.add(new Replacement("..y", "y"+"\u0308"));
	    chars.add(new Replacement("..z", "z"+"\u0308"));
	
	    // A single dot on the multi-letter vowel spellings gives a dot above. These keys come
	    // before the single-letter ".a" forms, so ".af" is reached ahead of ".a".
	    chars.add(new Replacement(".af", "ɑ"+"\u0307"));
	    chars.add(new Replacement(".ai", "ɛ"+"\u0307"));
	    chars.add(new Replacement(".eu", "ə"+"\u0307"));
	    chars.add(new Replacement(".o*", "\u0254"+"\u0307"));
	    chars.add(new Replacement(".uu", "ʉ"+"\u0307"));
	
	    // A two-digit code also applies to the consonants c, m, n and s: 12 adds a caron here, and
	    // 21 a circumflex a few entries below.
	    chars.add(new Replacement("12c", "c"+"\u030C"));
	    chars.add(new Replacement("12m", "m"+"\u030C"));
	    chars.add(new Replacement("12n", "n"+"\u030C"));
	    chars.add(new Replacement("12s", "s"+"\u030C"));
	
	    // The underscore form also works on precomposed vowels: "1a_" becomes "à" followed by
	    // U+0320.
	    chars.add(new Replacement("1a_", "à"+"\u0320"));
	    chars.add(new Replacement("1e_", "è"+"\u0320"));
	    // "1i-" gives ɨ with a grave and no mark below, since the hyphen belongs to the i-
	    // spelling and is not an underscore.
	    chars.add(new Replacement("1i-", "ɨ"+"\u0300"));
	    chars.add(new Replacement("1i_", "ì"+"\u0320"));
	    chars.add(new Replacement("1o_", "ò"+"\u0320"));
	    chars.add(new Replacement("1u_", "ù"+"\u0320"));
	    chars.add(new Replacement("21c", "c"+"\u0302"));
	    chars.add(new Replacement("21m", "m"+"\u0302"));
	    chars.add(new Replacement("21n", "n"+"\u0302"));
	    chars.add(new Replacement("21s", "s"+"\u0302"));
	    chars.add(new Replacement("2a_", "á"+"\u0320"));
	
	    // Two-char keys with a single digit after a plain vowel follow, each giving one
	    // precomposed char. The longer keys containing them, such as "u11", "u12" and "u21", all
	    // appear earlier in the list.
	    chars.add(new Replacement("u1", "ù"));
	    chars.add(new Replacement("u2", "ú"));
	    chars.add(new Replacement("o*", "\u0254"));
	    chars.add(new Replacement("o*", "\u0254"));
	    chars.add(new Replacement("i1", "ì"));
	    chars.add(new Replacement("u3", "ū"));
	    chars.add(new Replacement("a1", "à"));
	    chars.add(new Replacement("e1", "è"));
	    chars.add(new Replacement("n*", "ŋ"));
	    chars.add(new Replacement("i2", "í"));
	    chars.add(new Replacement("e2", "é"));
	    chars.add(new Replacement("a2", "á"));
	    chars.add(new Replacement("i3", "ī"));
	    chars.add(new Replacement("e3", "ē"));
	    chars.add(new Replacement("a3", "ā"));
	    chars.add(new Replacement("o1", "ò"));
	    chars.add(new Replacement("o2", "ó"));
	    chars.add(new Replacement("o3", "ō"));
	
	    // The 7 and 5 shorthands may come before or after a vowel: "a7" and "7a" both give "ǎ",
	    // and "a5" and "5a" both give "â".
	    chars.add(new Replacement("a7", "ǎ"));                    
	    chars.add(new Replacement("7a", "ǎ"));
	    chars.add(new Replacement("e7", "ě"));
	    chars.add(new Replacement("i7", "ǐ"));  
	    chars.add(new Replacement("7i", "ǐ"));  
	    chars.add(new Replacement("5o", "ô"));
	    chars.add(new Replacement("7o", "ǒ"));
	    chars.add(new Replacement("7u", "ǔ"));
	    chars.add(new Replacement("u7", "ǔ"));
	    chars.add(new Replacement("a5", "â"));                    
	    chars.add(new Replacement("5a", "â"));
	    chars.add(new Replacement("e5", "ê"));
	    chars.add(new Replacement("5e", "ê"));
	    chars.add(new Replacement("i5", "î"));                    
	    chars.add(new Replacement("5i", "î"));                    
	    chars.add(new Replacement("5u", "û"));
	    chars.add(new Replacement("u5", "û"));
	
	    chars.add(new Replacement("7e", "ě"));
	
	    chars.add(new Replacement("o7", "ǒ"));
	    chars.add(new Replacement("o5", "ô"));
	    
	    // Both dot orders, ".?" and "?.", give ʔ. The single-dot letter forms that follow add
	    // U+0307 to each lowercase ASCII letter.
	    chars.add(new Replacement(".?", "ʔ"));
	    chars.add(new Replacement(".a", "a"+"\u0307"));
	    chars.add(new Replacement(".b", "b"+"\u0307"));
	    chars.add(new Replacement(".c", "c"+"\u0307"));
	    chars.add(new Replacement(".d", "d"+"\u0307"));
	    chars.add(new Replacement(".e", "e"+"\u0307"));
	    chars.add(new Replacement(".f", "f"+"\u0307"));
	    chars.add(new Replacement(".g", "g"+"\u0307"));
	    chars.add(new Replacement(".h", "h"+"\u0307"));
	    chars.add(new Replacement(".i", "i"+"\u0307"));
	    chars.add(new Replacement(".j", "j"+"\u0307"));
	    chars.add(new Replacement(".k", "k"+"\u0307"));
	    chars.add(new Replacement(".l", "l"+"\u0307"));
	    chars.add(new Replacement(".m", "m"+"\u0307"));
	    chars.add(new Replacement(".n", "n"+"\u0307"));
	    chars.add(new Replacement(".o", "o"+"\u0307"));
	    chars.add(new Replacement(".p", "p"+"\u0307"));
	    chars.add(new Replacement(".q", "q"+"\u0307"));
	    chars.add(new Replacement(".r", "r"+"\u0307"));
	    chars.add(new Replacement(".s", "s"+"\u0307"));
	    chars.add(new Replacement(".t", "t"+"\u0307"));
	    chars.add(new Replacement(".u", "u"+"\u0307"));
	    chars.add(new Replacement(".v", "v"+"\u0307"));
	    chars.add(new Replacement(".w", "w"+"\u0307"));
	    chars.add(new Replacement(".x", "x"+"\u0307"));
	    chars.add(new Replacement(".y", "y"+"\u0307"));
	    chars.add(new Replacement(".z", "z"+"\u0307"));
	
	    chars.add(new Replacement("?.", "ʔ"));
	    // A leading 1 on the consonants c, h, m, n and s adds a combining grave: "1m" becomes m
	    // followed by U+0300.
	    chars.add(new Replacement("1c", "c"+"\u0300"));
	    chars.add(new Replacement("1h", "h"+"\u0300"));
	    chars.add(new Replacement("1m", "m"+"\u0300"));
	    chars.add(new Replacement("1n", "n"+"\u0300"));
	    chars.add(new Replacement("1s", "s"+"\u0300"));
	    
	    // The "u-" spelling with one digit gives one marked ʉ, matching "uu1", "uu2" and "uu3"
	    // above.
	    chars.add(new Replacement("u-1", "ʉ"+"\u0300"));
	    chars.add(new Replacement("u-2", "ʉ"+"\u0301"));
	    chars.add(new Replacement("u-3", "ʉ"+"\u0304"));
	
	    // The side the asterisk is on selects the letter: "*n" gives ɲ, while "n*" gives ŋ. The
	    // capitals "B*", "D*" and "*N" give the uppercase forms.
	    chars.add(new Replacement("*n", "ɲ"));
	    chars.add(new Replacement("b*", "ɓ"));
	    chars.add(new Replacement("B*", "Ɓ"));
	    chars.add(new Replacement("d*", "ɗ"));
	    chars.add(new Replacement("D*", "Ɗ"));
	    chars.add(new Replacement("*N", "Ɲ"));
	    
	    // The returned list is never empty. Its order is the one built above, and the caller
	    // receives a list no other call shares.
	    return chars;
	}
}
