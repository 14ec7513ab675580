// Stand-in for the R8-obfuscated library interface d71 that SessionHandle extends; nothing built calls its members.
package unnamed;

public interface d71 {
}
