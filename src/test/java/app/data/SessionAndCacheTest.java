package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rendanex.ztl.vo.CacheInfoVo;
import com.rendanex.ztl.vo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login session and the screen-to-screen cache, both kept in the app's greenDAO database. */
@RunWith(RobolectricTestRunner.class)
public class SessionAndCacheTest {

    @Before
    public void freshProcess() {
        // Each test gets a new application and database; drop the singletons of the last one.
        DatabaseHolder.instance = null;
        UserSession.instance = null;
        CacheRepository.instance = null;
    }

    @Test
    public void cacheKeepsTheLastJsonSavedUnderAKey() {
        CacheRepository cache = CacheRepository.getInstance();
        assertEquals("", cache.loadJson("project_A1"));
        cache.saveCacheInfo(new CacheInfoVo("project_A1", "{\"v\":1}"));
        cache.saveCacheInfo(new CacheInfoVo("project_A1", "{\"v\":2}"));
        cache.saveCacheInfo(new CacheInfoVo("investor_A1", "{\"v\":3}"));
        assertEquals("{\"v\":2}", cache.loadJson("project_A1"));
    }

    @Test
    public void loginSurvivesARestartUntilItIsCleared() {
        User user = new User();
        user.setCode("U1");
        user.setAccessToken("token-1");
        UserSession.getInstance().saveUser(user);

        UserSession.instance = null; // restart: the in-memory user is gone, the row is not
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("token-1", UserSession.getInstance().getAccessToken2());
        assertEquals("U1", UserSession.getInstance().getUserCode());

        UserSession.getInstance().clearUser();
        UserSession.instance = null;
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", UserSession.getInstance().getAccessToken2());
        assertEquals("", UserSession.getInstance().getUserCode());
    }
}
