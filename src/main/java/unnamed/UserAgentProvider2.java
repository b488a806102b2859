/*
 * Firebase component that publishes a user-agent string built from pairs of library name and
 * version. At construction the injected StringPair set is formatted once and cached. getUserAgent
 * then appends whatever pairs LibraryVersionRegistrar reports at the moment it is called.
 * getComponent registers the factory with a set dependency on StringPair, so the container
 * supplies every StringPair it knows.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider2 implements UserAgentPublisher {
    private final LibraryVersionRegistrar platformInfo;
    private final String userAgent;

    UserAgentProvider2(Set<StringPair> sdks, LibraryVersionRegistrar platformInfo) {
        this.userAgent = formatSdks(sdks);
        this.platformInfo = platformInfo;
    }

    private static String formatSdks(Set<StringPair> sdks) {
        StringBuilder sb = new StringBuilder();

        // Writes each entry as second/first, separated by single spaces in the set's iteration
        // order. The break before the loop's update skips a trailing space after the last entry.
        // Example: pairs (a,1) and (b,2) give "1/a 2/b", and an empty set gives an empty string.
        for(Iterator<StringPair> iterator = sdks.iterator(); iterator.hasNext(); sb.append(' ')) {
            StringPair sdk = iterator.next();
            sb.append(sdk.second()).append('/').append(sdk.first());
            if (!iterator.hasNext()) {
                break;
            }
        }

        return sb.toString();
    }

    private static UserAgentPublisher create(ComponentContainer sl) {
        // Uses the container's full set of StringPair components and the shared registrar
        // instance.
        return new UserAgentProvider2(sl.setOf(StringPair.class), LibraryVersionRegistrar.getInstance());
    }

    public static Component<UserAgentPublisher> getComponent() {
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(StringPair.class))
                .factory(UserAgentProvider2::create)
                .build();
    }

    @Override
    public String getUserAgent() {
        // With nothing registered, the cached string is returned as is, so no trailing space is
        // added.
        if (this.platformInfo.getSdks().isEmpty()) {
            return this.userAgent;
        }

        // Add provided user agents
        return this.userAgent + " " + formatSdks(this.platformInfo.getSdks());
    }
}
