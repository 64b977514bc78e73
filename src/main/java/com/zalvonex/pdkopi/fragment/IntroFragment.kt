/*
 * Shows one person's card details in one of two panels. Callers push values in through the
 * setters, which only store them in fields. onViewCreated reads those fields once and writes them
 * into the binding, so the setters must run before the view is created; later calls do not change
 * what is shown. A title of exactly "kartu" picks the card panel, and any other title picks the
 * BPJS panel.
 */
package com.zalvonex.pdkopi.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalvonex.pdkopi.databinding.FragmentCardBinding

class IntroFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before that throws, and onViewCreated relies on it
     * being set already.
     */
    private lateinit var binding: FragmentCardBinding
    private var img =0
    private var url =0
    private var pageTitle = ""
    private var pageSubTitle = ""
    private var name="";
    private var no_bpjs="";
    private var no_kartu="";
    private var jk="";

    private var faskes="";
    private var tempat="";
    private var tgl_lahir="";
    private var address="";
    private var nik="";

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= FragmentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The match is exact and case-sensitive, so "Kartu" or an empty title falls through to the
        // BPJS panel.
        if (pageTitle == "kartu"){
            binding.fragKartu.visibility = View.VISIBLE
            binding.fragBpjs.visibility = View.GONE
            binding.tvNoKartu.text=no_kartu
            binding.tvNamaKartu.text=name
            binding.tvTtlKartu.text=tgl_lahir
            binding.tvJenisKelamin.text=jk
        }
        else{
            Log.e("xlogx","kartu bpjs here!")
            binding.fragKartu.visibility = View.GONE
            binding.fragBpjs.visibility = View.VISIBLE
            binding.tvNoKartuBpjs.text=no_bpjs
            binding.tvNamaKartuBpjs.text=name
            binding.tvTtlKartuBpjs.text=tgl_lahir
            binding.tvAddressKartuBpjs.text=address
            binding.tvNikBpjs.text=nik
            binding.tvFaskesBpjs.text=faskes
        }
        // Both panels share the title and subtitle, so the selector string itself is shown as the
        // title.
        binding.fragmentTitle.text = pageTitle
        binding.fragmentSubtitle.text = pageSubTitle
    }

    fun setImage( _img: Int){
        img=_img;
    }
    fun setImageUrl( _url: Int){
        url=_url;
    }
    /**
     * Like the other setters, it only stores the value for onViewCreated to read.
     */
    fun setTitle(title: String) {
        pageTitle = title
    }

    fun setNIK(_nik: String) {
        nik = _nik
    }

    fun setName(_name: String) {
        name = _name
    }

    fun setNoKartu(_no_kartu: String) {
        no_kartu = _no_kartu
    }

    fun setNoBPJS(_no_bpjs: String) {
        no_bpjs = _no_bpjs
    }

    fun setFaskes(_faskes: String) {
        faskes = _faskes
    }

    fun setTempatLahir(_tempat: String) {
        tempat = _tempat
    }

    fun setTglLahir(_tgl_lahir: String) {
        tgl_lahir = _tgl_lahir
    }

    fun setAddress(_address: String) {
        address = _address
    }
    fun setJK(_jk: String) {
        jk = _jk
    }

    fun setSubTitle(subTitle: String) {
        pageSubTitle = subTitle
    }
}
