// Stand-in for MVPArms (com.jess.arms): the one IRepositoryManager; AppComponent provides a single
// instance, a few callers make their own.
package com.jess.arms.integration;

public class RepositoryManager implements IRepositoryManager {
}
