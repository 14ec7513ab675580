/*
 * Provider that builds a new ServiceBinding on each get. The environment and config are read
 * straight from their holders' instance fields, while the session and user repositories come from
 * their providers, session first. Each value is cast to its expected repository type, so a holder
 * or provider of the wrong type fails with ClassCastException.
 */
package unnamed;

public final class ServiceProvider2 implements Provider2 {

	public final ProviderHolder contextHolder;
	public final Provider2 sessionProvider;
	public final ProviderHolder configHolder;
	public final Provider2 dataProvider;

	public ServiceProvider2(
		ProviderHolder contextHolder,
		Provider2 sessionProvider,
		ProviderHolder configHolder,
		Provider2 dataProvider
	)
	{
		this.contextHolder = contextHolder;
		this.sessionProvider = sessionProvider;
		this.configHolder = configHolder;
		this.dataProvider = dataProvider;
	}

	@Override
	public Object get()
	{
		AppEnvironment context = (AppEnvironment)contextHolder.instance;

		SessionRepository sessionRepository =
			(SessionRepository)sessionProvider.get();

		ConfigRepository configRepository =
			(ConfigRepository)configHolder.instance;
		
		UserRepository userRepository =
			(UserRepository)dataProvider.get();		
		return new ServiceBinding(
			context,
			sessionRepository,
			configRepository,
			userRepository
		);
	}
}
