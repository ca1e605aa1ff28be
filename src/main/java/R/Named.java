/*
 * A single accessor for an object's name, with no other members.
 */
package R;

public interface Named {
    String getName();
}
