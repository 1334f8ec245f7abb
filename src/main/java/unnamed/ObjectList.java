package unnamed;

import java.util.ArrayList;

/**
 * A list of models.
 */
public class ObjectList<T> extends ArrayList<T> {
}
