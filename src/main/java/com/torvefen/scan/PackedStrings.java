/*
 * Holds preview and thumbnail bitmaps and a count as public fields, plus helpers that turn
 * zero-terminated char buffers into strings. Loading the class constructs a Reader in its static
 * block. unpackStrings reads sixteen length-prefixed entries from an int array into one reusable
 * 100-char buffer, terminating each with 0 before passing it to charsToString.
 */
package com.torvefen.scan;

import android.graphics.Bitmap;

import com.ixdebex.pojo.Reader;

public class PackedStrings {
	
	public Bitmap preview;
	public Bitmap thumbnail;
	public int count;
	
	static {
		// Runs once when the class is first loaded; the Reader is discarded immediately, so only
		// its constructor's side effects matter.
		new Reader();
	}
	
	/**
	 * Only preview is assigned; thumbnail and count keep their defaults of null and 0.
	 */
	public PackedStrings(){
		preview = null;
	}
	
	public static String charsToString(char[] chars) {
		// Text stops at the first 0 or after 2000 chars; {'a','b',0,'c'} gives "ab". An array
		// shorter than 2000 must contain a 0, or the scan runs past its end.
		int length = nullTerminatedLength(chars,2000);
		String str = new String(chars,0,length);
		return str;
	}
	
	/**
	 * Counts chars up to the first 0 or maxLen, whichever comes first; an immediate 0 gives 0 and
	 * an empty string.
	 */
	public static int nullTerminatedLength(char[] chars, int maxLen) {
		int len = 0;
		while (len < maxLen && chars[len] != 0) {
			len++;
		}
		return len;
	}

	// Walks 16 length-prefixed strings in the packed array; the decoded strings are not kept.
	public void unpackStrings(int[] strings) {
		int     str_len;
		int     index;
		// With 100 slots, each entry's length must be at most 99 so the terminator at str[str_len]
		// still fits.
		char[]  str = new char[100];

    	index = 0;

    	// Each entry is a length n followed by n code units, and index moves past both, so the
    	// next entry starts right after. For {2,'h','i',1,'x'}, the second length is read at index
    	// 3.
    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	// The terminator stops charsToString at this entry's end, so leftovers from a longer
    	// earlier entry are excluded: "abc" followed by "x" leaves "x\0c" and yields "x".
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);

    	// Sixteenth and last entry; the input array must hold sixteen length values plus all their
    	// characters.
    	str_len=(int)strings[index++];
    	for(int i=0;i<str_len;i++)
    		str[i] = (char)strings[index++];
    	str[str_len] = 0;
    	charsToString(str);
	}
}
