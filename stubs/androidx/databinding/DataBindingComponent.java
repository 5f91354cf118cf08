// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which no registry serves.
package androidx.databinding;

/** Carries instance binding adapters. The project's layouts use only static adapters, so it has no members. */
public interface DataBindingComponent {
}
