/*
 * Wraps a public list of RankResponse.RankItem entries, which is null until assigned.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HotwordBean implements Serializable {
    public List<RankResponse.RankItem> data;
}
