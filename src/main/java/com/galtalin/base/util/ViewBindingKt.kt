/*
 * Finds by reflection the binding class a base fragment or activity was parameterised with and
 * inflates it, so subclasses need no inflate call of their own.
 */
package com.galtalin.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument in the class chain of the receiver (e.g.
 * `class AboutUsFragment : BaseVMFragment<FragmentAboutUsBinding, ...>`), through the binding's
 * static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.invokeInflate(inflater: LayoutInflater, container: ViewGroup?): VB {
    // Walks up from the runtime class, and the first concrete ViewBinding class among a generic
    // superclass's type arguments wins; type variables are not Class objects, so they are skipped
    // and the walk goes on.
    var cls: Class<*>? = javaClass
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
            if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                val inflate = arg.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, container, false) as VB
            }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("No ViewBinding type argument in the class chain of $javaClass")
}
