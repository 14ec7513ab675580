/*
 * Holds one shared LambdaHolder built at class load around DefaultContent.INSTANCE.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final LambdaHolder defaultConfig = new LambdaHolder(DefaultContent.INSTANCE, false, -1548712596);
}
