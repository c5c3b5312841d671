/*
 * Hilt entry point in the fragment component through which a CalculatorFragment gets its injected
 * fields filled.
 */
package com.garlenor.threeclicks.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalculatorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CalculatorFragment_GeneratedInjector {
  void injectCalculatorFragment(CalculatorFragment calculatorFragment);
}
