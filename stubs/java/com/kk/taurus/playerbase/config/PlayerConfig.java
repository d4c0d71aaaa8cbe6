// Stand-in for playerbase (com.kk.taurus.playerbase): the decoder plans; BaseVideoView plays with the default plan's player.
package com.kk.taurus.playerbase.config;

import com.kk.taurus.playerbase.entity.DecoderPlan;

import java.util.HashMap;
import java.util.Map;

public final class PlayerConfig {
    private static final Map<Integer, DecoderPlan> plans = new HashMap<>();
    private static int defaultPlanId;

    private PlayerConfig() {
    }

    public static synchronized void addDecoderPlan(DecoderPlan plan) {
        plans.put(plan.getIdNumber(), plan);
    }

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    /** The plan registered under the default id, or null when none is. */
    public static synchronized DecoderPlan getDefaultPlan() {
        return plans.get(defaultPlanId);
    }

    /** This stand-in has no network event producer to switch. */
    public static void setUseDefaultNetworkEventProducer(boolean use) {
    }
}
