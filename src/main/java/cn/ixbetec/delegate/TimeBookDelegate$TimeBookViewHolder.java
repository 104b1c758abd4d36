package cn.ixbetec.delegate;
