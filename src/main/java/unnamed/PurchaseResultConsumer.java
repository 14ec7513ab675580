/*
 * Passes each accepted value, cast to BillingOutcome, to the use case's d method together with the
 * stored request's identifier.
 */
package unnamed;

public final class PurchaseResultConsumer implements ResultConsumer {

    public final com.revenuecat.purchases.google.usecase.a useCase;
    public final BillingRequest requestParams;
    
    public PurchaseResultConsumer(BillingRequest params, com.revenuecat.purchases.google.usecase.a useCase) {
        this.useCase = useCase;
        this.requestParams = params;
    }

    @Override
    public final void accept(Object value) {
        // A value of any other type fails here with ClassCastException.
        BillingOutcome result = (BillingOutcome)value;
        String identifier = this.requestParams.identifier;
        this.useCase.d(result, identifier);
    }
}
