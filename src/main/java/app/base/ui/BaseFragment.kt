/*
 * Gives fragments a fixed lifecycle split. onCreate calls observeData, onCreateView inflates
 * getResource's layout into the binding, and onActivityCreated runs initProgressBar, initView and
 * handleListener once the view exists.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewDataBinding

    @LayoutRes
    abstract fun getResource(): Int

    abstract fun initView()

    abstract fun observeData()

    /**
     * Runs after onCreateView, so the hooks here can use the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initProgressBar()
        initView()
        handleListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getResource(), container, false)
        setHasOptionsMenu(false)
        return binding.root
    }

    fun <T : ViewDataBinding> getViewBinding(): T {
        return binding as T
    }

    /**
     * observeData runs before onCreateView, so an implementation that touches binding here throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }

    abstract fun initProgressBar()

    abstract fun handleListener()

}
