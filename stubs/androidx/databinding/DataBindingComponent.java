// Stand-in for the DataBindingComponent interface that a data-binding build generates: it would
// hold instance binding adapters; the app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
