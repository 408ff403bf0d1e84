package androidx.databinding;

/**
 * The data binding compiler generates this interface; it is empty because the app declares no
 * {@code @BindingAdapter} instance methods.
 */
public interface DataBindingComponent {
}
