package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for BottomNavigationViewEx (com.github.ittianyu), which no registry serves: the app
 * only uses the members it inherits from material's BottomNavigationView (menu, selection,
 * item-selected listener), so it is that view under the library's name.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The item view at this position of the menu (a badge's target): the menu view is the first child. */
    public View getBottomNavigationItemView(int position) {
        return ((ViewGroup) getChildAt(0)).getChildAt(position);
    }
}
