/*
 * Static access points for the app's network repositories. Each one is obtained by its class from
 * RepositoryManager, so callers reach any API group without holding references. Whether repeated
 * calls return the same instance depends on RepositoryManager.
 */
package com.dradetix.android.net;

import com.dradetix.android.net.repository.CertificationRepository;
import com.dradetix.android.repository.CommonRepository;
import com.dradetix.android.repository.ContractRepository;
import com.dradetix.android.repository.DeliveryRepository;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.net.repository.WalletRepository;
import com.dradetix.baseproject.net.manager.RepositoryManager;

public class ApiService {

    /**
     * The certification flows use this repository, and they upload their pictures through
     * commonRepository() before submitting.
     */
    public static CertificationRepository certificationRepository () {
        return RepositoryManager.obtainRepository(CertificationRepository.class);
    }

    public static DeliveryRepository deliveryRepository() {
        return RepositoryManager.obtainRepository(DeliveryRepository.class);
    }

    public static InfoRepository infoRepository() {
        return RepositoryManager.obtainRepository(InfoRepository.class);
    }

    public static DynamicRepository dynamicRepository() {
        return RepositoryManager.obtainRepository(DynamicRepository.class);
    }

    /**
     * CertificationRepository calls uploadImage on this repository to turn local image paths into
     * server image ids.
     */
    public static CommonRepository commonRepository() {
        return RepositoryManager.obtainRepository(CommonRepository.class);
    }

    public static ContractRepository contractRepository() {
        return RepositoryManager.obtainRepository(ContractRepository.class);
    }

    public static UserRepository userRepository() {
        return RepositoryManager.obtainRepository(UserRepository.class);
    }

    public static WalletRepository walletRepository() {
        return RepositoryManager.obtainRepository(WalletRepository.class);
    }
}
