/*
 * Declares the public class Test, which has no fields, methods or behavior.
 */
package nl.cymenex.rChat;

public class Test {

	
	
}
