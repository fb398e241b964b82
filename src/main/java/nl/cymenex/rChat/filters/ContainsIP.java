package nl.cymenex.rChat.filters;

public class ContainsIP {

	// Returns true when the word holds an IPv4 address (four dot-separated groups of digits, a :port may follow)
	public static boolean testIp(String word){
		// matches() tests the whole word, hence .* on both sides; "1.21" has only two number
		// groups and passes.
		return word.matches(".*\\d+(\\.\\d+){3}.*");
	}
}
