// Stand-in for android.databinding.DataBindingComponent: the per-binding component handed through
// to binding constructors; the app uses no custom adapters, so it has no members.
package android.a;

public interface d_2 {
}
