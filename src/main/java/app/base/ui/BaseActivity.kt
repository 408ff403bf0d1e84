/*
 * Gives activities a fixed start-up sequence: onCreate binds the layout named by getResource
 * through data binding, then calls initProgressBar, initView and handleListener in that order.
 * Subclasses read the typed binding with getBinding.
 */
package app.base.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var binding: ViewDataBinding
    var isInternetConnected = true

    private fun setView(layoutId: Int) {
        try {
            // The binding must be assigned before the three hooks run, since they can call
            // getBinding and would hit an uninitialised lateinit otherwise.
            binding = DataBindingUtil.setContentView(this, layoutId)
            initProgressBar()
            initView()
            handleListener()

        } catch (e: Exception) {
            e.printStackTrace()
            // A screen that could not be built must not go on blank, so the failure propagates.
            throw e
        }
    }

    @LayoutRes
    abstract fun getResource(): Int

    abstract fun initView()

    abstract fun handleListener()

    abstract fun initProgressBar()

    abstract fun showLoadingIndicator(isShow: Boolean)

    abstract fun displayMessage(message: String)

    /**
     * The cast is unchecked, so T must be the binding class generated for getResource's layout, or
     * a ClassCastException surfaces where the result is used.
     */
    fun <T : ViewDataBinding> getBinding(): T {
        return binding as T

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView(getResource())
    }
}
