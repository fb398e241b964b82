package nl.cymenex.rChat.filters;

import nl.cymenex.rChat.Super;

public class BlockWords {

	// Returns the first blocked word found in the message, or "true" when none is found
	public static String filterBlockedWords(String str){
		for (String s : Super.config.getStringList("blocked")){
			// Maps @ and 4 to a and 3 to e before the substring test, so "b4d" is tested as "bad".
			if (str.toLowerCase().replaceAll("@", "a").replaceAll("3", "e").replaceAll("4", "a").contains(s.toLowerCase())){
				return s;
			}
		}
		
		
		return "true";
	}
}
