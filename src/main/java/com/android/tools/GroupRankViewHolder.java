/*
 * Holds one rank row's name view and, for each optional column, a value TextView plus a divider
 * View; GroupRankAdapter fills them once per inflated row and shows or hides each pair together.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

public class GroupRankViewHolder {
  public TextView nameView;
  public TextView oscView;
  public TextView jscView;
  public TextView poscView;
  public TextView pjscView;
  public TextView ocView;
  public TextView jcView;
  public TextView ecView;
  public TextView scView;
  public TextView pcView;
  public TextView rcView;
  public TextView acView;
  public TextView arcView;
  public TextView stcView;
  public TextView etcView;
  public TextView seView;
  /**
   * Set to the bound position on each getView call; the adapter does not read it back.
   */
  int position;

  public View oscDivider;
  public View jscDivider;
  public View poscDivider;
  public View pjscDivider;
  public View ocDivider;
  public View jcDivider;
  public View ecDivider;
  public View scDivider;
  public View pcDivider;
  public View rcDivider;
  public View acDivider;
  public View arcDivider;
  public View stcDivider;
  public View etcDivider;
  public View seDivider;
}
