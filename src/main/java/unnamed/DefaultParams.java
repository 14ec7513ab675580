/*
 * Builds one shared LambdaHolder from ComposableContent.DEFAULT_CONTENT, once, when the class
 * loads.
 */
package unnamed;

public abstract class DefaultParams
{
	public static final LambdaHolder DEFAULT_PARAMS;

	static
	{
		ComposableContent content = ComposableContent.DEFAULT_CONTENT;

		DEFAULT_PARAMS = new LambdaHolder(content, false, -1759434350);
	}
}
