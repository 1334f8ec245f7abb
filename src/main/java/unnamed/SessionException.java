/*
 * A checked exception carrying only a message, which PostParamsHelper catches.
 */
package unnamed;

/**
 * Thrown while nobody is logged in.
 */
public class SessionException extends Exception {

	public SessionException(String message) {
		super(message);
	}
}
