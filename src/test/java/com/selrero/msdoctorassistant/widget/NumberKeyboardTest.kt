/*
 * Robolectric tests that inflate two app layouts inside a bare FragmentActivity and drive their
 * custom widgets directly. The keyboard test records each KeyboardActionListener callback as a
 * string, attaches the keyboard to the phone field and clicks keys found by their labels. It
 * checks that digits go in at the cursor, that delete shortens the text and that completion is
 * reported. The sidebar test fixes the bar's size by measure and layout, touches its centre once
 * and checks which letter the listener gets.
 */
package com.selrero.msdoctorassistant.widget

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.AddDoctorFragmentBinding
import app.binding.FragmentBindDrugStoreCityBinding
import keyboard.KeyboardActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The add-doctor screen's own number keyboard typing into its phone field, and the city picker's
 * side index, inflated from their layouts.
 */
@RunWith(RobolectricTestRunner::class)
class NumberKeyboardTest {

    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }

    /**
     * Walks the view tree depth first and maps each TextView's text to that view, so a key can be
     * looked up by its label; views that are neither groups nor TextViews add nothing, and a later
     * view with the same text replaces an earlier one.
     */
    private fun keys(view: View): Map<String, View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { keys(view.getChildAt(it)).toList() }.toMap()
        else if (view is TextView) mapOf(view.text.toString() to view) else emptyMap()

    @Test
    fun keysTypeAtTheCursorDeleteAndComplete() {
        val activity = activity()
        val binding = AddDoctorFragmentBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        val events = mutableListOf<String>()
        binding.systemKeyboard.setOnKeyboardActionListener(object : KeyboardActionListener {
            override fun onTextChanged(value: Editable?) { events.add("text:$value") }
            override fun onKeyboardShow() { events.add("show") }
            override fun onKeyboardHide() { events.add("hide") }
            override fun onComplete() { events.add("done") }
        })
        binding.systemKeyboard.setEditText(binding.etPhone)
        val pad = keys(binding.systemKeyboard)
        "1380".forEach { pad.getValue(it.toString()).performClick() }
        // The cursor goes after the first digit of 1380, so the 9 is inserted there: 1 + 9 + 380
        // gives 19380.
        binding.etPhone.setSelection(1)
        pad.getValue("9").performClick()
        assertEquals("19380", binding.etPhone.text.toString())
        // With the cursor at the end, delete takes the final 0, leaving 1938.
        binding.etPhone.setSelection(binding.etPhone.length())
        pad.getValue("删除").performClick()
        pad.getValue("完成").performClick()
        assertEquals("1938", binding.etPhone.text.toString())
        // Only the last two events are compared, so whatever typing reported before them does not
        // matter.
        assertEquals(listOf("text:1938", "done"), events.takeLast(2))
    }

    @Test
    fun sideIndexReportsTheTouchedLetter() {
        val activity = activity()
        val binding = FragmentBindDrugStoreCityBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        val bar = binding.sidebar
        bar.setIndexItems("B", "G", "S")
        // Exact specs pin the bar to 40 by 600, so the touch at x 20, y 300 lands at its centre.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 40, 600)
        val picked = mutableListOf<String?>()
        bar.setOnSelectIndexItemListener { picked.add(it) }
        // The letters stand centred in the column, so its middle is the middle letter.
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20f, 300f, 0)
        bar.dispatchTouchEvent(down)
        assertEquals(listOf("G"), picked)
    }
}
