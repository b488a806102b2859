// Stand-in for the context a DI container hands to Resolver.create (the container is not in this source): no member is called.
package unnamed;

public interface ResolverContext {
}
