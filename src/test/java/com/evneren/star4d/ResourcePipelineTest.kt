/*
 * Inflates a real app layout in Robolectric to show that the app's resources and the libraries'
 * resources were linked together. The ContextThemeWrapper applies AppTheme, because Material views
 * need theme attributes to inflate. The test then checks the root view's type, a button's string
 * resource and that colorPrimary resolves from the theme.
 */
package com.evneren.star4d

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's resources, linked with the AARs' by aapt, load in Robolectric: a layout with Material
 * views inflates under the app's theme, which resolves Material's attributes.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {

    /** The Application starts Koin, which outlives it; each test's Application starts it anew. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun materialLayoutInflatesUnderAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Passing a null parent inflates the layout as a standalone root, so its own root view
        // type can be checked.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_app_update, null)

        assertTrue(root is LinearLayout)
        val button = root.findViewById<MaterialButton>(R.id.downloadButton)!!
        assertEquals(context.getString(R.string.update), button.text.toString())
        // obtainStyledAttributes returns a TypedArray that must be recycled once read, which is
        // done below.
        val colorPrimary = context.obtainStyledAttributes(
            intArrayOf(com.google.android.material.R.attr.colorPrimary)
        )
        // hasValue(0) is true only if the theme sets the attribute at index 0, colorPrimary.
        assertTrue(colorPrimary.hasValue(0))
        colorPrimary.recycle()
    }
}
