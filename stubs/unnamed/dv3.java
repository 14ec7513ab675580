// Stand-in for the R8-obfuscated library type dv3 named in SessionHandle's signatures; nothing built calls its members.
package unnamed;

public interface dv3 {
}
