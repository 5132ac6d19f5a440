package com.dradetix.baseproject.net.manager;

import static org.junit.Assert.assertSame;

import com.dradetix.android.net.ApiService;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.baseproject.http.client.ServiceCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryManagerTest {

    /** The login screens (ServiceCreator) and the rest of the app (ApiService) share one session. */
    @Test
    public void apiServiceAndServiceCreatorHandOutOneUserRepository() {
        UserRepository repository = ApiService.userRepository();
        assertSame(repository, ServiceCreator.create(UserRepository.class));
        assertSame(repository, ApiService.userRepository());
    }
}
