package unnamed;

import java.util.ArrayList;

public final class AccountRequest {
    /**
     * accountName is the only state kept from either constructor's arguments.
     */
    public final String accountName;

    // The copied lists below are built but not kept.
    public AccountRequest(String str, bba items) {
        new ArrayList().addAll(items);
        this.accountName = str;
    }

    public AccountRequest(p8e source) {
        ArrayList arrayList = new ArrayList();
        this.accountName = source.a;
        arrayList.addAll(b4a.f(source.b, new hp8((byte) 0)));
    }
}
