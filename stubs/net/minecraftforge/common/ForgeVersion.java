// Plain stand-in for Forge's ForgeVersion, which the game supplies. The real Forge fetches each
// mod's result from its update file; here the host records it in results, and until then the
// result is PENDING.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.common.ModContainer;

public class ForgeVersion {
    public static final Map<ModContainer, CheckResult> results = new ConcurrentHashMap<>();
    private static final CheckResult PENDING_CHECK = new CheckResult(Status.PENDING, null, null);

    public static CheckResult getResult(ModContainer mod) {
        return results.getOrDefault(mod, PENDING_CHECK);
    }

    public enum Status {
        PENDING, FAILED, UP_TO_DATE, OUTDATED, AHEAD, BETA, BETA_OUTDATED;

        public boolean isAnimated() {
            return this == OUTDATED || this == BETA_OUTDATED;
        }
    }

    public static class CheckResult {
        public final Status status;
        public final String target;
        public final String url;

        public CheckResult(Status status, String target, String url) {
            this.status = status;
            this.target = target;
            this.url = url;
        }
    }
}
