/*
 * Requires subclasses of ComponentFactory to supply a Session through createSession.
 */
package unnamed;

public abstract class SessionFactory extends ComponentFactory
{
    public abstract Session createSession();
}
