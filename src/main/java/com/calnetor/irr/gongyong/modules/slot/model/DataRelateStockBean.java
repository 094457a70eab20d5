/*
 * Keeps as the stock code the text before the first dot of a path, so "600000.SH" gives "600000"
 * and null gives "".
 */
package com.calnetor.irr.gongyong.modules.slot.model;

public class DataRelateStockBean
{
    public String stock;

    public DataRelateStockBean(final String path)
    {
        stock = "";
        if(path != null)
        {
            String[] strings = path.split("\\.");
            if(strings.length > 0)
            {
                stock = strings[0];
            }
        }
    }
}
