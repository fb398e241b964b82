/*
 * Declares the empty class F, which has no fields or methods.
 */
package nl.cymenex.rChat;

public class F {}
