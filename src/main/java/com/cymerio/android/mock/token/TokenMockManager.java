/*
 * Test assertions on login tokens. The TokenResponseData overload requires a non-null response and
 * forwards its id token to the String overload. That overload requires a non-null token, and only
 * when the service context reports a mocked build does it also require the token to equal
 * DEFAULT_TOKEN.
 */
package com.cymerio.android.mock.token;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.TokenResponseData;
import com.cymerio.android.mock.AbstractMockManager;

import junit.framework.Assert;

public class TokenMockManager extends AbstractMockManager implements TokenMockConstants {

    public static void check(TokenResponseData tokenResponse) throws Exception {
        Assert.assertNotNull(tokenResponse);
        check(tokenResponse.getId_token());
    }

    public static void check(String token) throws Exception {
        Assert.assertNotNull(token);
        if (RolApplicationContext.getServiceContext().isMockedService()) {
            Assert.assertEquals(token, DEFAULT_TOKEN);
        }
    }
}
