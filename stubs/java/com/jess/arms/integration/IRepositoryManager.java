// Stand-in for MVPArms (com.jess.arms): the repository manager handed to every model (the app's
// models reach the network through their own RetrofitUtil, so no member is called on it).
package com.jess.arms.integration;

public interface IRepositoryManager {
}
