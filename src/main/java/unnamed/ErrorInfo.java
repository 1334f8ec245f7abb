/*
 * Holds a failure's text: "HTTP " followed by the status, or the exception's text.
 */
package unnamed;

/**
 * What failed in a request.
 */
public class ErrorInfo {
	public final String message;

	public ErrorInfo(String message) {
		this.message = message;
	}
}
