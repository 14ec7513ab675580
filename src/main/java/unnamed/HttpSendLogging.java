/*
 * Defines a plugin attribute key named HttpSend, carrying type information for this class, built
 * once in the static initializer. Each instance also gets its own listener list.
 */
package unnamed;

import java.util.ArrayList;

public final class HttpSendLogging {
   public static final CaseHelper sharedHelper = new CaseHelper((byte)19);
   public static final PluginAttributeKey httpSendLogger;
   public final ArrayList listeners = new ArrayList<>();

   static {
      ClassRef classRef = TypeInfos.classRef(HttpSendLogging.class);
      TypeRef typeRef = null;
      try {
         typeRef = TypeInfos.typeRef(HttpSendLogging.class);
      } catch (Throwable e) {
         // the type is optional; keep null when it cannot be resolved
      }
      TypeInfo typeInfo = new TypeInfo(classRef, typeRef);
      httpSendLogger = new PluginAttributeKey("HttpSend", typeInfo);
   }
}
