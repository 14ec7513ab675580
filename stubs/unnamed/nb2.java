// Stand-in for the R8-obfuscated library interface nb2 that SessionHandle extends; nothing built calls its members.
package unnamed;

public interface nb2 {
}
