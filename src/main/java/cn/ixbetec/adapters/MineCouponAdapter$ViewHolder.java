package cn.ixbetec.adapters;
