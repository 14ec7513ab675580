/*
 * Exposes a JNA Structure or Class as a Function over a Class argument, with kind choosing the
 * call. Kinds 0 and 1 pass the argument and the target Structure to Structure.b and Structure.c.
 * Any other kind passes the target Class and the argument to Structure.a. A target of the wrong
 * type fails with ClassCastException.
 */
package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

public final class JnaStructureMapper implements Function {
    public final int kind;
    public final Object target;

    public JnaStructureMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                Structure structure = (Structure) obj2;
                return Structure.b((Class) obj, structure);
            }
            case 1: {
                Structure structure = (Structure) obj2;
                return Structure.c((Class) obj, structure);
            }
            default:
                return Structure.a((Class) obj2, (Class) obj);
        }
    }
}
