/*
 * Overrides parseResult to return the body unchanged and ignores resultCreator entirely.
 */
package unnamed;

/**
 * A request whose onSuccess gets the raw body as a String.
 */
public abstract class StringApiRequest extends ApiRequest {

	@Override
	protected Object parseResult(String body, Class resultCreator) {
		return body;
	}
}
