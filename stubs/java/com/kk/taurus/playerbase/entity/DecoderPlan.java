// Stand-in for playerbase (com.kk.taurus.playerbase): a player class registered under an id.
package com.kk.taurus.playerbase.entity;

public class DecoderPlan {
    private final int idNumber;
    private final String classPath;

    public DecoderPlan(int idNumber, String classPath, String desc) {
        this.idNumber = idNumber;
        this.classPath = classPath;
    }

    public int getIdNumber() {
        return idNumber;
    }

    public String getClassPath() {
        return classPath;
    }
}
