// Stand-in for the build-time nullness annotation that Play-services code carries; no registry
// serves it.
package androidx.annotation;

public @interface RecentlyNonNull {
}
