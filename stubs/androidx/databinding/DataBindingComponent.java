// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime): only the
// interface type, which this app passes around as a parameter and always as null.
package androidx.databinding;

public interface DataBindingComponent {
}
